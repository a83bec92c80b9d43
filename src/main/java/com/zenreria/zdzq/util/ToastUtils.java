package com.zenreria.zdzq.util;

import android.widget.Toast;

import com.zenreria.zdzq.App;

public class ToastUtils {

    public static void showLong(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
