/*
 * Response type extending ErrorResponse that carries a list of strings in data.
 */
package com.nordaria.taiyibao.insure.record;

import com.nordaria.taiyibao.model.ErrorResponse;

import java.util.List;

public class OfflineImageBean extends ErrorResponse {

    public List<String> data;
}
