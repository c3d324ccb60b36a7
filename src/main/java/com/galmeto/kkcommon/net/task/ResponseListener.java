package com.galmeto.kkcommon.net.task;

import com.galmeto.kkcommon.net.http.parser.Parser;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A task callback that receives the reply as a Parser.
 */
public interface ResponseListener extends ResponseCallback<Parser> {
}
