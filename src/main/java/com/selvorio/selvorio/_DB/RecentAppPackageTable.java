/*
 * ActiveAndroid model declaring no columns; AppTest expects a table named after it.
 */
package com.selvorio.selvorio._DB;

import com.activeandroid.Model;

public class RecentAppPackageTable extends Model {
}
