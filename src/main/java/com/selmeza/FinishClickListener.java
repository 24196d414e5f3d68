/*
 * Dialog button handler that finishes the Activity passed at construction, closing that screen
 * whenever the button it is attached to is clicked.
 */
package com.selmeza;

import android.app.Activity;
import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

  private final Activity activity;

  FinishClickListener(Activity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }

}
