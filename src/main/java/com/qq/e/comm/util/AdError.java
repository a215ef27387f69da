package com.qq.e.comm.util;

public class AdError {

  public int mnmmMmMmMmnmmm;
  public String nnNnNnmnnnNnNnNnnN;

  public AdError() {
  }

  public AdError(int mnmmMmMmMmnmmm, String nnNnNnmnnnNnNnNnnN) {
    this.mnmmMmMmMmnmmm = mnmmMmMmMmnmmm;
    this.nnNnNnmnnnNnNnNnnN = nnNnNnmnnnNnNnNnnN;
  }

  public int getErrorCode() {
    return mnmmMmMmMmnmmm;
  }

  public String getErrorMsg() {
    return nnNnNnmnnnNnNnNnnN;
  }
}
