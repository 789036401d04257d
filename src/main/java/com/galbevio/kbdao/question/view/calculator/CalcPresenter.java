package com.galbevio.kbdao.question.view.calculator;

import java.math.BigDecimal;

/**
 * The logic behind the Calculator panel. The panel forwards each key to one of the on...
 * methods; after each one the presenter redraws the expression line, the value line (or the error
 * text) and the decimal key through the panel's setters.
 *
 * Error codes, as Calculator.errorMessages lists them: 0 division by zero, 1 result out of
 * bounds, 2 result must be positive, 3 result must be negative.
 */
class CalcPresenter {

  private static final int NO_ERROR = -1;

  private Calculator view;
  private CalcSettings settings;

  /** Numbers and operators entered before the number being typed. */
  private final Expression expression = new Expression();
  /** The number being typed, "" when none. */
  private String input = "";
  /** The value shown while nothing is typed: the running value or the last answer. */
  private BigDecimal value;
  /** True while value is the answer of "=" and expressionText the calculation it came from. */
  private boolean isAnswer;
  private String expressionText = "";
  private int errorCode = NO_ERROR;

  /**
   * @param settings the settings to use; null takes the panel's
   */
  void attach(Calculator view, CalcSettings settings) {
    this.view = view;
    this.settings = settings != null ? settings : view.getSettings();
    view.setExpressionVisible(this.settings.isExpressionShown);
    view.setSignBtnVisible(this.settings.isSignBtnShown);
    view.setAnswerBtnVisible(this.settings.isAnswerBtnShown);
    updateView();
  }

  void onDigitBtnClicked(int digit) {
    startNewInputIfDone();
    if (input.equals("0") || input.equals("-0")) {
      input = input.substring(0, input.length() - 1);
    }
    int dot = input.indexOf('.');
    int intDigits = (dot < 0 ? input.length() : dot) - (input.startsWith("-") ? 1 : 0);
    int fracDigits = dot < 0 ? 0 : input.length() - dot - 1;
    if (dot < 0 ? intDigits < settings.maxIntDigits : fracDigits < settings.maxFracDigits) {
      input += digit;
    }
    updateView();
  }

  void onDecimalSepBtnClicked() {
    startNewInputIfDone();
    if (!input.contains(".")) {
      input = input.isEmpty() || input.equals("-") ? input + "0." : input + ".";
    }
    updateView();
  }

  /**
   * Changes the sign of the number being typed, or of the value shown, which then becomes the
   * number being typed.
   */
  void onSignBtnClicked() {
    if (errorCode != NO_ERROR) {
      return;
    }
    if (input.isEmpty() && value != null) {
      if (isAnswer) {
        expression.clear();
        isAnswer = false;
      }
      input = settings.format(value);
      value = null;
    }
    if (!input.isEmpty()) {
      input = input.startsWith("-") ? input.substring(1) : "-" + input;
    }
    updateView();
  }

  /**
   * Divides the number being typed (or the value shown) by 100.
   */
  void onPercentageClicked() {
    if (errorCode != NO_ERROR) {
      return;
    }
    BigDecimal current = currentNumber();
    if (current == null) {
      return;
    }
    if (isAnswer) {
      expression.clear();
      isAnswer = false;
    }
    input = settings.format(current.movePointLeft(2));
    value = null;
    updateView();
  }

  void onOperatorBtnClicked(Expression.Operator operator) {
    if (errorCode != NO_ERROR) {
      return;
    }
    if (isAnswer) {
      // The answer starts the next calculation.
      expression.clear();
      expression.add(value, operator);
      isAnswer = false;
    } else if (!input.isEmpty()) {
      expression.add(new BigDecimal(input), operator);
      input = "";
      // The value line follows the calculation so far.
      BigDecimal last = expression.removeLast();
      value = calculate(last);
      expression.add(last, operator);
    } else if (!expression.isEmpty()) {
      // A second operator in a row replaces the first.
      expression.replaceLastOperator(operator);
    } else {
      expression.add(BigDecimal.ZERO, operator);
    }
    updateView();
  }

  void onEqualBtnClicked() {
    if (errorCode != NO_ERROR || isAnswer) {
      return;
    }
    BigDecimal last;
    if (!input.isEmpty()) {
      last = new BigDecimal(input);
    } else if (!expression.isEmpty()) {
      // "2 + =" is taken as "2 =".
      last = expression.removeLast();
    } else {
      return;
    }
    String text = expression.format(settings) + settings.format(last) + " =";
    BigDecimal answer = calculate(last);
    expression.clear();
    input = "";
    if (errorCode == NO_ERROR) {
      value = answer;
      isAnswer = true;
      expressionText = text;
    }
    updateView();
  }

  void onClearBtnClicked() {
    clear();
    updateView();
  }

  /**
   * Erases the last typed character; with nothing typed, the last operator, whose number becomes
   * the number being typed again. An error or an answer is erased whole.
   */
  void onErasedOnce() {
    if (errorCode != NO_ERROR || isAnswer) {
      clear();
    } else if (!input.isEmpty()) {
      input = input.substring(0, input.length() - 1);
      if (input.equals("-")) {
        input = "";
      }
    } else if (!expression.isEmpty()) {
      input = settings.format(expression.removeLast());
      value = null;
    }
    updateView();
  }

  void onErasedAll() {
    clear();
    updateView();
  }

  private void clear() {
    expression.clear();
    input = "";
    value = null;
    isAnswer = false;
    expressionText = "";
    errorCode = NO_ERROR;
  }

  /**
   * After an answer or an error, a new number starts a new calculation.
   */
  private void startNewInputIfDone() {
    if (errorCode != NO_ERROR || isAnswer) {
      clear();
    }
  }

  private BigDecimal currentNumber() {
    if (!input.isEmpty() && !input.equals("-")) {
      return new BigDecimal(input);
    }
    return value;
  }

  /**
   * The value of the expression followed by last, or null with errorCode set when it cannot be
   * shown.
   */
  private BigDecimal calculate(BigDecimal last) {
    BigDecimal result;
    try {
      result = expression.evaluate(last);
    } catch (ArithmeticException e) {
      errorCode = 0;
      return null;
    }
    if (result.compareTo(settings.minValue) < 0) {
      errorCode = settings.minValue.signum() >= 0 && result.signum() < 0 ? 2 : 1;
      return null;
    }
    if (result.compareTo(settings.maxValue) > 0) {
      errorCode = settings.maxValue.signum() <= 0 && result.signum() > 0 ? 3 : 1;
      return null;
    }
    return result;
  }

  private void updateView() {
    view.updateExpression(isAnswer ? expressionText : expression.format(settings));
    if (errorCode != NO_ERROR) {
      view.showErrorText(errorCode);
    } else if (!input.isEmpty()) {
      view.updateCurrentValue(input);
    } else if (value != null) {
      view.updateCurrentValue(settings.format(value));
    } else {
      view.updateCurrentValue("0");
    }
    view.setDecimalSepBtnEnabled(errorCode == NO_ERROR && !input.contains("."));
  }
}
