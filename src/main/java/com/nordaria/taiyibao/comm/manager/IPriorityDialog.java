/*
 * Priority values for home-screen popups, passed to DialogManager, which queues lower values ahead
 * of higher ones.
 */
package com.nordaria.taiyibao.comm.manager;

/**
 * <pre>
 *     desc    : 各个模块弹窗的优先级配置
 * </pre>
 */

public interface IPriorityDialog {

    /**
     * 首页弹窗优先级，数值越小越优先
     */
    public interface Home {

        int updateAPP = 1;
        int updateUserInfo = 2;
        int updateCertPeriod = 3;
        int advertise = 4;
        int notifyTip = 5;
        int updateCertPeriodTop = 6;
    }

}
