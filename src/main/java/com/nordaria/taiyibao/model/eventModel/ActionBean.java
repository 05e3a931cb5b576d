package com.nordaria.taiyibao.model.eventModel;

/**
 * An event passed through RxBus or a click listener: a name for what happened and the object it
 * concerns.
 */
public class ActionBean {
    private String action;
    private Object bean;

    public ActionBean() {
    }

    public ActionBean(String action, Object bean) {
        this.action = action;
        this.bean = bean;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getBean() {
        return bean;
    }

    public void setBean(Object bean) {
        this.bean = bean;
    }
}
