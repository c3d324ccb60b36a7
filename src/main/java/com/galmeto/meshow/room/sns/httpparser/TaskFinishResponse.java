package com.galmeto.meshow.room.sns.httpparser;

public class TaskFinishResponse {
}
