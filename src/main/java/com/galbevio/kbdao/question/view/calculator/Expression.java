package com.galbevio.kbdao.question.view.calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * The part of a calculation already entered: numbers, each followed by its operator. The number
 * being typed is not part of it until an operator or "=" is pressed. Evaluation applies × and ÷
 * before + and −.
 */
class Expression {

  public enum Operator {
    ADD("+"), SUBTRACT("−"), MULTIPLY("×"), DIVIDE("÷");

    final String symbol;

    Operator(String symbol) {
      this.symbol = symbol;
    }
  }

  private final List<BigDecimal> numbers = new ArrayList<>();
  private final List<Operator> operators = new ArrayList<>();

  boolean isEmpty() {
    return numbers.isEmpty();
  }

  void clear() {
    numbers.clear();
    operators.clear();
  }

  void add(BigDecimal number, Operator operator) {
    numbers.add(number);
    operators.add(operator);
  }

  void replaceLastOperator(Operator operator) {
    operators.set(operators.size() - 1, operator);
  }

  /**
   * Drops the last operator and returns the number in front of it.
   */
  BigDecimal removeLast() {
    operators.remove(operators.size() - 1);
    return numbers.remove(numbers.size() - 1);
  }

  /**
   * The value of the entered part followed by last. For example, [2 +, 3 ×] with last 4 gives 14.
   *
   * @throws ArithmeticException on a division by zero
   */
  BigDecimal evaluate(BigDecimal last) {
    List<BigDecimal> terms = new ArrayList<>();
    List<Operator> termOperators = new ArrayList<>();
    BigDecimal term = numbers.isEmpty() ? last : numbers.get(0);
    for (int i = 0; i < operators.size(); i++) {
      BigDecimal next = i + 1 < numbers.size() ? numbers.get(i + 1) : last;
      Operator operator = operators.get(i);
      if (operator == Operator.MULTIPLY) {
        term = term.multiply(next);
      } else if (operator == Operator.DIVIDE) {
        term = term.divide(next, MathContext.DECIMAL64);
      } else {
        terms.add(term);
        termOperators.add(operator);
        term = next;
      }
    }
    terms.add(term);
    BigDecimal value = terms.get(0);
    for (int i = 0; i < termOperators.size(); i++) {
      if (termOperators.get(i) == Operator.ADD) {
        value = value.add(terms.get(i + 1));
      } else {
        value = value.subtract(terms.get(i + 1));
      }
    }
    return value;
  }

  /**
   * The entered part as shown above the result, e.g. "2 + 3 × ".
   */
  String format(CalcSettings settings) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < numbers.size(); i++) {
      sb.append(settings.format(numbers.get(i))).append(' ').append(operators.get(i).symbol).append(' ');
    }
    return sb.toString();
  }
}
