/*
 * Builds the user's car list when TagCode is 0. The CarList value is read as a string and parsed
 * into a JSONArray. Each element becomes a Car whose fields are set only for keys that exist, and
 * entries whose leftTime is 0 are skipped. An empty CarList logs an error and leaves the list
 * empty. release() empties the list but keeps the reference.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.shop.Car;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserCarsParser extends BaseResponse{
    public ArrayList<Car> cars;

    private final String logTag = "UserCarsParser";
    public UserCarsParser(){

    }

    @Override
    public long parse(String str) {
        long ret = -1;
        String s;
        try {
            jsonObject = new JSONObject(str);
            if (jsonObject.has("TagCode")) {
                s = jsonObject.getString("TagCode");
                ret = (s != null) ? Long.parseLong(s) : -1;
                if (ret == 0) {
                    // Created only on a TagCode of 0, so after a nonzero code cars still holds the
                    // list from an earlier call, or null.
                    cars = new ArrayList<Car>();
                    String carsStr = getString("CarList");
                    if(!TextUtils.isEmpty(carsStr)){
                        // 获取我的车
                        JSONArray carArray = new JSONArray(carsStr);
                        int availableCarCount = carArray.length();
                        Car car = null;
                        for (int x = 0; x < availableCarCount; x++) {
                            // When an element is not an object, the cast fails and the catch below
                            // ends the loop, leaving the cars added so far.
                            JSONObject carObj = (JSONObject) carArray.get(x);
                            car = new Car();
                            if (carObj.has("leftTime")) {
                                long leftTime = carObj.getLong("leftTime");
                                // A leftTime of 0 drops the car, while a missing leftTime keeps it
                                // with the default expireTime.
                                if(leftTime == 0){
                                    continue;
                                }else{
                                    car.expireTime = leftTime;
                                }
                            }

                            if (carObj.has("ucId"))
                                car.type = carObj.getInt("ucId");
                            if (carObj.has("name"))
                                car.name = carObj.getString("name");
                            // Prices land in the time fields: nowPrice in startTime and origPrice
                            // in endTime. Likewise "icon" goes to description and "photo" to
                            // thumb.
                            if (carObj.has("nowPrice"))
                                car.startTime = carObj.getLong("nowPrice");
                            if (carObj.has("origPrice"))
                                car.endTime = carObj.getLong("origPrice");
                            if (carObj.has("icon"))
                                car.description = carObj.getString("icon");
                            if (carObj.has("photo"))
                                car.thumb = carObj.getString("photo");

                            cars.add(car);
                        }
                    }else{
                        Logger.error(logTag, "catsStr null");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void release() {
        jsonObject = null;
        if (cars != null) {
            cars.clear();
        }
    }
}
