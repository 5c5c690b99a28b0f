/*
 * Fills a spinner from two parallel arrays: position i shows the image resource flags[i] beside
 * the text languageNames[i], and a selection returns the name. The row count comes from flags, so
 * languageNames must be at least as long as flags.
 */
package com.galsano.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsano.monitor.databinding.LanguageSpinnerItemBinding;

/**
 * Spinner rows of the language picker: one flag and one language name per position.
 */
public class CustomLanguageAdapter extends BaseAdapter {
    Context context;
    int[] flags;
    String[] languageNames;
    LayoutInflater inflater;

    public CustomLanguageAdapter(Context context, int[] flags, String[] languageNames) {
        this.context = context;
        this.flags = flags;
        this.languageNames = languageNames;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return languageNames[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and binds it to this position's flag and name. The row is
        // not attached to the parent (false) because the spinner adds it itself.
        LanguageSpinnerItemBinding binding = LanguageSpinnerItemBinding.inflate(inflater, viewGroup, false);
        binding.imageView.setImageResource(flags[i]);
        binding.textView.setText(languageNames[i]);
        return binding.getRoot();
    }
}
