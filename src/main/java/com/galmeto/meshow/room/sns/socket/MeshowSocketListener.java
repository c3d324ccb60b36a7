package com.galmeto.meshow.room.sns.socket;

public class MeshowSocketListener {
}
