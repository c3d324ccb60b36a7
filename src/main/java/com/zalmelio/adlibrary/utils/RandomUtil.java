package com.zalmelio.adlibrary.utils;

import java.util.Random;

public class RandomUtil {

    public static int getRandomInterval(int lowerLimit, int upperLimit){
        // upperLimit must be positive or nextInt throws IllegalArgumentException. For example,
        // with 3 and 5, nextInt(5) gives 0..4, % 3 gives 0..2, and adding 3 gives 3..5.
        return new Random().nextInt(upperLimit) % (upperLimit - lowerLimit + 1) + lowerLimit;
    }

}
