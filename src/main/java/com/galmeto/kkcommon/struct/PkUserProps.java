package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class PkUserProps implements Serializable {

	public List<PkProp> props;
	public long userId;
	public String prop;
}
