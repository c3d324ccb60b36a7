/*
 * Formats numbers as display text. It rounds decimal strings, converts between seconds and
 * hh:mm:ss, shortens large counts, clamps a ratio to a one-decimal percentage, scales byte counts
 * to B, KB or MB, and maps download status codes to labels. getTimes chains get4s5r and
 * getTime(int) to total a comma-separated list of second values. The class keeps no state beyond
 * constants and a lookup map filled when the class loads.
 */
package com.zalmelio.connotations.android.publish.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

public class TextUtil {

	private final static String WORDS = "0123456789abcdefghijklmnopqrstuvwxyz";
	private final static String NUMBERS = "01234567890123456789";
	private static final char[] C_WORDS = WORDS.toCharArray();
	private static final char[] C_NUMBERS = NUMBERS.toCharArray();
	//四舍五入
	public static int get4s5r(String src){
		// Null or empty text gives 0. Any other text that is not a number makes BigDecimal throw
		// NumberFormatException.
		if(TextUtils.isEmpty(src)){
			return 0;
		} else {
			BigDecimal decimal = new BigDecimal(src);
			// HALF_UP rounds .5 away from zero, e.g. "2.5" gives 3 and "-2.5" gives -3.
			return decimal.setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
		}
	}
	
	
	 public static int getTime(String times){
    	 String  hour;
    	 String  fen;
    	 String  miao;
    	 int     hour_i = 0;
    	 int     fen_i = 0;
    	 int     miao_i= 0;
    	 
    	 // Only input with exactly three colon-separated parts is converted, e.g. "01:02:05" gives
    	 // 3600 + 120 + 5 = 3725, while "02:05" gives 0. A non-numeric part throws
    	 // NumberFormatException.
    	 String[] split = times.split(":");
    	 
   		 if(split.length == 3){
   		   	 hour = split[0];
   		   	 hour_i = Integer.parseInt(hour);
   		   	 
   		   	 fen = split[1];
   		   	 
   		   	 fen_i = Integer.parseInt(fen);
   		   	 
   		   	 miao = split[2];
   		   	 miao_i = Integer.parseInt(miao);
   		   	 
   		   	 return hour_i * XIAOSHI + fen_i * FEN + miao_i;
   		 }
   		 
   		 return 0;
   	}
     
     public static String getTime(int timer){
    	 int hour;
    	 int fen;
    	 int miao;
    	 String hour_s;
    	 String fen_s;
    	 String miao_s;
 
    	 StringBuffer sb = new StringBuffer();
    	 
    	 // Each unit is peeled off in turn, e.g. 3725 gives hour 1 ("01:"), leaves 125, then 2
    	 // ("02:"), leaves 5, so the result is "01:02:05". Hours of 100 or more print all their
    	 // digits.
    	 if(timer >= XIAOSHI){
    		 hour = timer / XIAOSHI;
    		 hour_s = (hour < 10) ? "0"+hour : hour+"";
    		 
    		 sb.append(hour_s).append(":");
    		 timer = timer - hour * XIAOSHI;
    	 }else {
    		 sb.append("00").append(":");
    	 }
    	 
    	 if(timer >= FEN){
    		 fen = timer / FEN;
    		 fen_s = (fen < 10) ? "0"+fen : fen+"";
    		 sb.append(fen_s).append(":");
    		 timer = timer - fen * FEN;
    	 } else {
    		 sb.append("00").append(":");
    	 }

		 miao = timer;
		 miao_s = (miao < 10) ? "0" + miao:miao + "";
		 sb.append(miao_s);
		 
		 return sb.toString();
     }
     
     private static final int XIAOSHI = 60 * 60;
     private static final int FEN = 60;
     
     public static String getDianji(long dianji){
    	 String returnStr = "";
    	 // Counts below 10000 are shown exactly. Larger counts are divided by 10000 with integer
    	 // division, so 15999 shows as 1 with the other suffix.
    	 if(dianji < 10000){
    		 long temp = dianji;
    		 returnStr = temp + " 次";
    	 } else {
    		 long temp = dianji / 10000;
    		 returnStr = temp + " 万次";
    	 }
    	 return returnStr;
     }
     
     public static double getBaifenbi(double finished,double total){
    	
    	 // A total of zero or less is treated as 1 to avoid dividing by zero, and finished is
    	 // clamped into 0..total, so the result lies between 0 and 100.
    	 if(total <= 0){
    		 total = 1;
    	 }
    	 
    	 if(finished < 0){
    		 finished = 0;
    	 }
    	 
    	 if(finished >= total){
    		 finished = total;
    	 }
    	 
    	 double temp = finished / total;
    	 // Locale.US forces a dot as the decimal separator, which Double.valueOf needs. For
    	 // example, 1 of 3 gives 33.333, formatted as "33.3" and returned as 33.3.
    	 DecimalFormat decimalFormat = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
    	 return Double.valueOf(decimalFormat.format(temp * 100));
     }
 
     
     public static String getFileSize(double fileSize){
    	 
    	 String returnStr = "";
    	 
    	 // Thresholds are 1024 and 1024 * 1024, e.g. 1536 gives "1.5 KB". Sizes under 1024 print
    	 // the raw double, e.g. 512 gives "512.0 B".
    	 if(fileSize < KB){
    		 returnStr = fileSize + " B";
    	 } else if(fileSize >= KB && fileSize < MB){
    		 returnStr = getDouble(fileSize/KB) + " KB";
    	 } else if(fileSize >= MB) {
    		 returnStr = getDouble(fileSize/MB) + " MB";
    	 } 

    	 return returnStr;
     }
     
     private final static double KB = 1024;
     private final static double MB = 1024 * 1024;
     public static String getDouble(double number){
    	 // Unlike getBaifenbi, this uses the default locale, so the decimal separator follows the
    	 // device setting.
    	 DecimalFormat decimalFormat = new DecimalFormat("#0.0");
    	 return decimalFormat.format(number);
     }
     
     static HashMap<String,String> platformMap = new HashMap<String,String>();
     static{
    	 platformMap.put("乐视","letv");
    	 platformMap.put("优酷","youku");
    	 platformMap.put("土豆","tudou");
    	 platformMap.put("酷6","ku6");
    	 platformMap.put("搜狐","sohu");
    	 platformMap.put("爱奇艺","iqiyi");
    	 platformMap.put("pps","pps");
    	 platformMap.put("pptv","pptv");
    	 platformMap.put("qq","qq");
    	 platformMap.put("新浪","sina");
     }
     
     /**
      * 获取总时间
      */
     public static String getTimes(String times){
    	 // Each part is rounded to whole seconds and summed, e.g. "1.4,2.6" gives 1 + 3 = 4, which
    	 // is then formatted as "00:00:04".
    	 String[] split = times.split(",");
    	 String returnStr;
    	 
    	 if(split == null){
    		 returnStr = "00:00";
    	 }else{
    		 int num = 0;
    		 for (int i = 0; i < split.length; i++) {
				num += TextUtil.get4s5r(split[i]);
			}
    		 returnStr = getTime(num);
    		 
    	 }
    	 
    	 return returnStr;
     }
     
     // 下载状态码：2 等待，4 运行中，8 暂停，16 完成，32 出错
     public static String getStatus(int status){
    	 String returnStr = "";
    	 // Codes 2, 4, 8, 16 and 32 each get their own label; any other code, including 0, falls
    	 // to the default label.
    	 switch (status) {
    	 
 		case 32:
 			returnStr = "下载出错";
 			break;
 		case 2: 
 			returnStr = "等待下载";
 			break;
 		case 4: 
 			returnStr = "下载中";
 			break;
 		case 8: 
 			returnStr = "下载暂停";
 			break;
 		case 16:
 			returnStr = "下载完成";
 			break;
 		default:
 			returnStr = "等待中";
 			break;
 		}
    	 
    	 return returnStr;
     }
}
