/*
 * Carries an int count and two double prices on a type that extends ErrorResponse; it stores them
 * as given and does no arithmetic.
 */
package com.nordaria.taiyibao.model;

public class UpdateShopCartInfo extends ErrorResponse {

    private int count;
    /**
     * Not derived from count and singlePrice here; each value is set on its own.
     */
    private double countPrice;
    private double singlePrice;

    public int getCount() {
        return count;
    }

    public double getCountPrice() {
        return countPrice;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountPrice(double countPrice) {
        this.countPrice = countPrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }
}
