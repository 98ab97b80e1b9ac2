// Stand-in for the NetEase AV chat kit's permission annotation: marks the method MPermission calls
// when the request with this code ends with a permission denied for good ("don't ask again").
package com.netease.nim.avchatkit.common.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
