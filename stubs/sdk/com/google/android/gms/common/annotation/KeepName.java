// Part of the Play services stand-in: keeps a class's name when code is shrunk (no effect here).
package com.google.android.gms.common.annotation;

public @interface KeepName {
}
