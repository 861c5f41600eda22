/*
 * ActiveAndroid table row that stores a wallpaper id together with a flag saying whether its
 * rating was up.
 */
package com.eltevel.core.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "MyRates")
public class MyRates extends Model {
    @Column(name = "WallpaperId")
    public int mWallpaperId;
    @Column(name = "IsRateUp")
    public boolean isRateUp;
}
