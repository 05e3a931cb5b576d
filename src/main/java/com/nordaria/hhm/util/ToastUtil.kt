/*
 * Shows a short toast for msg in the given context, as HHManager does on login errors.
 */
package com.nordaria.hhm.util

import android.content.Context
import android.widget.Toast

fun toast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
