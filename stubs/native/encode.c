/* Stands in for the native library "encode" of the signing core (com.hct.libcore), which
   kkcommon's AppInitializer loads at start; the stand-in Core in stubs/ signs in Java, so the
   library holds nothing. The build compiles it for this machine (build/prepare.sh). */
