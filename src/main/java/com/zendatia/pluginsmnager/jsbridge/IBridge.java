package com.zendatia.pluginsmnager.jsbridge;

/**
* 对外提供的接口
**/

public interface IBridge{
}
