/*
 * Builds an alert dialog from the restart_dialog layout, whose continue button calls the listener
 * passed to setPositiveButton with the dialog and 0. create and show store the built dialog so the
 * listener and dismiss act on it; dismiss does nothing before a dialog exists.
 */
package com.galsano.monitor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.galsano.monitor.R;

public class RestartDialog extends AlertDialog.Builder {
   private View dialog_design;
   private AlertDialog dialog;
   private boolean dismissible = true;

   public RestartDialog(@NonNull Context context) {
      super(context);
      this.load(context);
   }

   public RestartDialog(@NonNull Context context, int themeId) {
      super(context, themeId);
      this.load(context);
   }

   private void load(Context context) {
      this.dialog_design = LayoutInflater.from(context).inflate(R.layout.restart_dialog, null);
      this.setView(this.dialog_design);
   }

   public RestartDialog setPositiveButton(int resource, final DialogInterface.OnClickListener listener) {
      return this.setPositiveButton(this.getContext().getString(resource), listener);
   }

   public RestartDialog setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
      // The listener goes on the layout's continue button rather than on a standard dialog button.
      this.dialog_design.findViewById(R.id.continue_btn).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if (listener != null) {
               listener.onClick(RestartDialog.this.dialog, 0);
            }

         }
      });
      return this;
   }

   public void dismiss() {
      if (this.dialog != null && this.dismissible) {
         this.dialog.dismiss();
      }

   }

   public AlertDialog create() {
      this.dialog = super.create();
      // Each dialog built here uses the DialogAnimation window animation style.
      this.dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
      return this.dialog;
   }

   public AlertDialog show() {
      try {
         // Setting alpha 0 on the window's inset background keeps that background from being
         // drawn.
         this.dialog = super.show();
         ((InsetDrawable)this.dialog.getWindow().getDecorView().getBackground()).setAlpha(0);
      } catch (Exception e) {
      }

      return this.dialog;
   }
}
