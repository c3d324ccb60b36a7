package com.galmeto.kkcommon;

public class GlideOptions extends com.bumptech.glide.request.RequestOptions {
}
