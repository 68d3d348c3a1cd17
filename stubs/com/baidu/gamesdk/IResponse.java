// Stand-in for Baidu's game SDK: the answer to each of its calls.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
