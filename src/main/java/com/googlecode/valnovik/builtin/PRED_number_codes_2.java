/*
 * Converts between a number and its list of character codes, in either direction. When the codes
 * are not a ground list, the number must be bound, and the codes of its printed form are unified
 * with the second argument. Otherwise the codes are collected into a string, one step at a time
 * through PRED_current_op_3.once. That string is then parsed as an integer or a float and unified
 * with the first argument.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.DoubleTerm;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.math.BigInteger;

/**
 * number_codes(Number, Codes).
 */
public final class PRED_number_codes_2 extends Predicate.P2 {
    public PRED_number_codes_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term n = arg1.dereference();
        Term codes = arg2.dereference();
        // The codes decide the direction: a ground list is parsed even when n is bound, so
        // number_codes(3, " 03") parses to 3 and succeeds.
        if (!codes.isGround() || !codes.isList()) {
            if (n.isVariable())
                throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
            if (!n.isInteger() && !n.isDouble())
                throw new IllegalTypeException("number", n);
            Term list = PRED_$univ_2.NIL;
            String s = n.toString();
            for (int i = s.length() - 1; i >= 0; i--)
                list = new ListTerm(new IntegerTerm(s.charAt(i)), list);
            if (!codes.unify(list, engine.trail))
                return engine.fail();
            return cont;
        }
        StringBuilder sb = new StringBuilder();
        for (Term l = codes;;) {
            Term c = new VariableTerm(engine), rest = new VariableTerm(engine);
            // Each step passes the remaining list and two fresh variables, for a code and the
            // rest, to once with the "$dummy_25_builtins.pl" name; the loop stops when that
            // returns false or the code is -1.
            if (!PRED_current_op_3.once(engine, "$dummy_25_builtins.pl", l, c, rest)
                || ((IntegerTerm) c.dereference()).intValue() == -1)
                break;
            sb.append((char) ((IntegerTerm) c.dereference()).intValue());
            l = rest;
        }
        // Surrounding whitespace is dropped. A string of an optional minus and digits becomes a
        // BigInteger of any size, so "-7" gives -7. Anything else goes to Double.parseDouble, so
        // "1.5" gives 1.5, and a parse failure becomes syntax_error(illegal_number).
        String s = sb.toString().trim();
        Term value;
        try {
            value = s.matches("-?[0-9]+") ? new IntegerTerm(new BigInteger(s))
                : new DoubleTerm(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            throw new BuiltinException(new StructureTerm(SymbolTerm.intern("syntax_error", 1),
                new Term[] {SymbolTerm.intern("illegal_number")}));
        }
        if (!n.unify(value, engine.trail))
            return engine.fail();
        return cont;
    }
}
