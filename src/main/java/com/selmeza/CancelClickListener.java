/*
 * Dialog button handler that cancels the dialog it was clicked in.
 */
package com.selmeza;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
  public void onClick(DialogInterface dialog, int i) {
    dialog.cancel();
  }
}
