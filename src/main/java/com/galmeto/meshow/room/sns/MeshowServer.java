package com.galmeto.meshow.room.sns;

public class MeshowServer {
}
