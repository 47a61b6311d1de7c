/*
 * Empty class with no fields or methods, so it only declares a type.
 */
package com.cocos.game.ysdk.module;

public class YSDKDemoFunction {
}
