/*
 * Builds an EnvelopeInfo from a successful reply; getEnvelopeInfo returns null before one arrives.
 */
package com.galmeto.kkcommon.net.response.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.struct.EnvelopeInfo;

import org.json.JSONObject;

/**
 * A room's red packet limits; the keys are the EnvelopeInfo field names.
 */
public class EnvelopeParser extends SimpleResponse {

    private EnvelopeInfo envelopeInfo;

    @Override
    protected void onSuccess(JSONObject json) {
        // Each missing key keeps the value a new EnvelopeInfo starts with, since that value is
        // passed as the fallback.
        EnvelopeInfo info = new EnvelopeInfo();
        info.maxMoney = json.optLong("maxMoney", info.maxMoney);
        info.minCount = json.optInt("minCount", info.minCount);
        info.maxCount = json.optInt("maxCount", info.maxCount);
        info.levelLimit = json.optInt("levelLimit", info.levelLimit);
        info.cofferAmount = json.optLong("cofferAmount", info.cofferAmount);
        info.maxCofferAmount = json.optLong("maxCofferAmount", info.maxCofferAmount);
        info.delayTime = json.optLong("delayTime", info.delayTime);
        info.validTime = json.optLong("validTime", info.validTime);
        // Stored only after every field is read, so the kept object is replaced only once it is
        // filled.
        envelopeInfo = info;
    }

    public EnvelopeInfo getEnvelopeInfo() {
        return envelopeInfo;
    }
}
