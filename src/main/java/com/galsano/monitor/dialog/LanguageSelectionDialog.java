/*
 * Builds an alert dialog around a custom layout whose spinner offers eight languages with flags,
 * preselected from the language code stored in private shared preferences. Callers read the chosen
 * index with getLanguagePosition and react through the continue button listener. create and show
 * keep the built dialog so that the listener and dismiss can reach it.
 */
package com.galsano.monitor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.galsano.monitor.R;
import com.galsano.monitor.adapter.CustomLanguageAdapter;

import java.util.ArrayList;

public class LanguageSelectionDialog extends AlertDialog.Builder {
   private View dialog_design;
   /**
    * Null until create or show runs; the continue listener receives whatever this holds at click
    * time.
    */
   private AlertDialog dialog;
   private boolean dismissible = true;
    private CustomLanguageAdapter customAdapter;
    /**
     * Display names, index-aligned with flag_list and with the code list built in load.
     */
    private static final String[] language_list = {"عربى","中国人", "English", "français","Deutsch","한국인","Português","Española"};

    private static final int[] flag_list = {R.drawable.ic_ar_flag,R.drawable.ic_zh_flag,R.drawable.ic_eng_flag,R.drawable.ic_fr_flag, R.drawable.ic_de_flag,R.drawable.ic_ko_flag,R.drawable.ic_pt_flag,
            R.drawable.ic_es_flag};

   public LanguageSelectionDialog(@NonNull Context context) {
      super(context);
       this.load(context);
   }

   public LanguageSelectionDialog(@NonNull Context context, int themeId) {
      super(context, themeId);
       this.load(context);
   }

   private void load(Context context) {
       this.dialog_design = LayoutInflater.from(context).inflate(R.layout.language_selection_dialog, null);
       customAdapter = new CustomLanguageAdapter(context, flag_list, language_list);
       Spinner spin = dialog_design.findViewById(R.id.Language_spinner);
       spin.setAdapter(customAdapter);
       // Codes in the same order as language_list, so a stored code maps to its spinner row; with
       // the default "en" the spinner starts at index 2.
       ArrayList<String> list = new ArrayList<String>() {{add("ar");add("zh");add("en"); add("fr"); add("de"); add("ko"); add("pt"); add("es");}};
       int current_language_position = list.indexOf(getLanguageCode(context));
      spin.setSelection(current_language_position);
       this.setView(this.dialog_design);
   }

   public LanguageSelectionDialog setPositiveButton(int resource, final DialogInterface.OnClickListener listener) {
      return this.setPositiveButton(this.getContext().getString(resource), listener);
   }

   public LanguageSelectionDialog setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
       // The click is wired to the layout's own continue button, and the listener gets 0 as its
       // which argument.
       this.dialog_design.findViewById(R.id.continue_btn).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if (listener != null) {
               listener.onClick(LanguageSelectionDialog.this.dialog, 0);
            }

         }
      });
      return this;
   }

   public int getLanguagePosition() {

      // The index matches positions in language_list and in the code list from load.
      return ((Spinner)this.dialog_design.findViewById(R.id.Language_spinner)).getSelectedItemPosition();
   }

   public void dismiss() {
      if (this.dialog != null && this.dismissible) {
         this.dialog.dismiss();
      }

   }

   public AlertDialog create() {
      this.dialog = super.create();
      this.dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
      return this.dialog;
   }

   public AlertDialog show() {
      try {
         // Keeps the shown dialog, then sets alpha 0 on the window's inset background so that
         // background is not drawn.
         this.dialog = super.show();
         ((InsetDrawable)this.dialog.getWindow().getDecorView().getBackground()).setAlpha(0);
      } catch (Exception e) {
      }

      return this.dialog;
   }

   String getLanguageCode(Context c) {
       // Returns "en" when this preference file has no value under the key.
       SharedPreferences shrd_lang = c.getSharedPreferences("LANGUAGE_SETTINGS_AUT",Context.MODE_PRIVATE);
       return shrd_lang.getString("My_Lang_Code","en");
   }
}
