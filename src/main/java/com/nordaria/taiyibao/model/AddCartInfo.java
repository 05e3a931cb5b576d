/*
 * Response holder for two prices, countPrice and singlePrice. Both are stored as double and read
 * 0.0 until set, and no link between the two is enforced here.
 */
package com.nordaria.taiyibao.model;

public class AddCartInfo extends ErrorResponse {

    private double countPrice;
    private double singlePrice;

    public double getCountPrice() {
        return countPrice;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setCountPrice(double countPrice) {
        this.countPrice = countPrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }
}
