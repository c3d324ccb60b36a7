package com.zalmelio.adlibrary.utils;

import java.util.Random;

public class RandomUtil {

    public static int getRandomInterval(int lowerLimit, int upperLimit){
        // upperLimit must not be less than lowerLimit or nextInt throws IllegalArgumentException. For example,
        // with 3 and 5, nextInt(3) gives 0..2, and adding 3 gives 3..5.
        return new Random().nextInt(upperLimit - lowerLimit + 1) + lowerLimit;
    }

}
