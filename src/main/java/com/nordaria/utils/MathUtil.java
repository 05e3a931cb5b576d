/*
 * Draws random ints by rejection: each pass takes a fresh full-range int from a new Random and
 * stops once it falls in the wanted half-open range.
 */
package com.nordaria.utils;

import java.util.Random;

public class MathUtil {

    /**
     * 算术工具类: 获取随机数的
     * @param start
     * @param end
     * @return
     */
    public static int getRandomNumber(int start, int end){
        // Starting below start makes the loop run at least once.
        int randomNumber = start - 1;
        while (!(start<=randomNumber && randomNumber<end)){
            randomNumber = new Random().nextInt();
        }
        return randomNumber;
    }

    /**
     * 获取随机六位数
     * @return
     */
    public static int getSixDigitNum() {
        // End is exclusive, so results run from 100000 to 999999.
        int start = 100000;
        int end = 1000000;
        int randomNumber =0;
        while (!(start <= randomNumber && randomNumber < end)) {//随机库生成
            randomNumber = new Random().nextInt();
        }
        return randomNumber;
    }

}
