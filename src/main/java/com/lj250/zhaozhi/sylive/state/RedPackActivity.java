/*
 * Declares a `SessionViewModel` subclass that adds no members of its own.
 */
package com.lj250.zhaozhi.sylive.state;

import com.lj250.zhaozhi.sybase.activity.SessionViewModel;

public class RedPackActivity extends SessionViewModel {
}
