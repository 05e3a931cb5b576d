/*
 * Plain holder for one service order, filled field by field in ServiceOrderListRequest.result and
 * displayed by ServiceOrderAdapter.
 */
package com.nordaria.taiyibao.personal.order;

import java.io.Serializable;

public class ServiceOrderBean implements Serializable {
    public Integer id;
    /**
     * 服务名称
     */
    public String serviceName;
    /**
     * 服务单号
     */
    public String serviceNo;
    /**
     * 服务开始时间
     */
    public String startDate;
    /**
     * 服务单状态
     */
    public int status;
    /**
     * 服务单状态描述
     */
    public String statusDes;
}
