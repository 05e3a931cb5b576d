/*
 * Class holding one private string field for a request type.
 */
package com.nordaria.taiyibao.model.eventModel;

public class StoreClickBean {
    private String reqeustType;
}
