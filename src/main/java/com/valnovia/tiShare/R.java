package com.valnovia.tiShare;

public final class R
{
  private R()
  {
  }
}
