/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.zalmelio.connotations.android.main.bean;

public class VideoResumeEvent {
}
