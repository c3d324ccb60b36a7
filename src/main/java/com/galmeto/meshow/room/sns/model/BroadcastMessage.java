package com.galmeto.meshow.room.sns.model;

public class BroadcastMessage {
}
