package com.nordaria.taiyibao.insure.record.bean;

/**
 * Describe:理赔记录状态定义
 */

public interface RecordStatus {
    //ErrorStatus
    int RAPID_RECALL = -4;
    /**
     * Error states are negative. Normal progress states run from 0 to 4.
     */
    int RAPID_WRONG = -1;

    //NormalStatus
    //待受理
    int RAPID_TO_ACCEPT = 0;
    //已受理
    int RAPID_ACCEPTED = 1;
    //审理中
    int RAPID_REVIEWING = 2;
    //审理完毕
    int RAPID_REVIEWED = 3;
    //报案完毕
    int RAPID_FINISHED = 4;

    //受理失败
    int RAPID_ACCEPT_FAILED = -7;
}
