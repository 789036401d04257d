package com.galbevio.kbdao.question.view.calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * What the calculator panel shows and accepts. The defaults are the panel of the question pages:
 * expression line and sign key shown, the "=" key in place, results between -10^10 and 10^10 shown
 * with at most 8 decimals.
 */
public class CalcSettings {

  boolean isExpressionShown = true;
  boolean isSignBtnShown = true;
  /** When true the answer takes the place of the "=" key, which is then hidden. */
  boolean isAnswerBtnShown = false;
  BigDecimal minValue = new BigDecimal("-1e10");
  BigDecimal maxValue = new BigDecimal("1e10");
  int maxIntDigits = 10;
  int maxFracDigits = 8;

  /**
   * value rounded half up to maxFracDigits decimals, without trailing zeros or exponent, e.g.
   * 2.50 gives "2.5" and 1/3 gives "0.33333333".
   */
  String format(BigDecimal value) {
    BigDecimal rounded = value.setScale(maxFracDigits, RoundingMode.HALF_UP).stripTrailingZeros();
    if (rounded.signum() == 0) {
      return "0";
    }
    return rounded.toPlainString();
  }
}
