package com.cocos.game.ysdk;

import com.cocos.game.ysdk.module.BaseModule;
import com.cocos.game.ysdk.module.YSDKDemoFunction;

/**
 * Calls that modules use to show their UI and results, toasts and a progress bar, and to return to
 * the main view.
 */
public interface IShowView {
    /**
     * 显示模块ui
     *
     * @param module 要显示的模块
     * @return void
     */
    void showModule(BaseModule module);

    /**
     * 显示接口返回结果
     *
     * @param result 要显示的结果字符串
     * @return void
     */
    void showResult(String result, YSDKDemoFunction ysdkDemoFunction);

    /**
     * 隐藏模块ui
     *
     * @return void
     */
    void hideModule();

    /**
     * 展示主界面
     */
    void resetMainView();

    /**
     * 展示toast 提示
     *
     * @param tipStr 提示文字
     */
    void showToastTips(String tipStr);

    /**
     * 显示进度条
     */
    void showProgressBar();

    /**
     * 隐藏进度条
     */
    void hideProgressBar();

    /**
     * 隐藏模块界面结果
     */
    void hideResult();

    void renderLogout();
}
