/* Stands in for the native library "game" of the gift-effect engine (org.cocos2dx), which
   kkcommon's AppInitializer loads at start; the engine is not rebuilt (see stubs/org/cocos2dx),
   so the library holds nothing. The build compiles it for this machine (build/prepare.sh). */
