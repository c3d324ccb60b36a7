/*
 * Serializable public-field holder for one entry. isPicExist starts false, and nothing here
 * changes it.
 */
package com.zalmelio.adlibrary.bean;

import java.io.Serializable;

public class WXGZHBean implements Serializable {
   public String displayName;
   public String type;
   public String id;
   public String thumb;
   public String url;
   public String introduction;
   public boolean isPicExist=false;
}
