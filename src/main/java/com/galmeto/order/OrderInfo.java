package com.galmeto.order;

/**
 * The user's account after a top-up (FuncTag 20010013): the coin balance, carrots, coins and
 * points.
 */
public class OrderInfo {
    public int balance;
    public int carrots;
    public int coins;
    public int points;

    public OrderInfo(int balance, int carrots, int coins, int points) {
        this.balance = balance;
        this.carrots = carrots;
        this.coins = coins;
        this.points = points;
    }
}
