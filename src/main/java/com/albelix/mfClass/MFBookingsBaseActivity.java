/*
 * Empty abstract Activity base with no members of its own, so subclasses add all behaviour.
 */
package com.albelix.mfClass;

import android.app.Activity;

public abstract class MFBookingsBaseActivity extends Activity {
}
