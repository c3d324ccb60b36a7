package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class PkUserProps implements Serializable {

	public String prop;
	public List<PkProp> props;
	public long userId;
}
