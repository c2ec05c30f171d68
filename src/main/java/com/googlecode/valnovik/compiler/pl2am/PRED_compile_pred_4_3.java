package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_compile_pred_4_3 extends Operation {
	// compile_pred_4, third clause: a predicate of several clauses
	static final SymbolTerm PLUS = SymbolTerm.intern("+", 2);
	static final SymbolTerm TOP = SymbolTerm.intern("top");
	static final SymbolTerm GOTO = SymbolTerm.intern("goto", 1);
	static final SymbolTerm SWITCH = SymbolTerm.intern("switch_on_term", 6);
	static final SymbolTerm[] TAGS = {SymbolTerm.intern("var"), SymbolTerm.intern("int"), SymbolTerm.intern("flo"),
		SymbolTerm.intern("con"), SymbolTerm.intern("str"), SymbolTerm.intern("lis")};

	public final Operation exec(final Prolog engine) {
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Term a3 = engine.areg3;
		final Term a4 = engine.areg4;
		final Operation cont = engine.cont;

		// Code = [main(F/A, Modifier):[], Decls, F/A:[], set(arg(1), ea(1)), ..., set(cont, econt),
		// goto(F/A+top), (F/A+top):[], setB0, Switch... | ClauseCode]: the entry hands its
		// arguments to the engine's registers, and the top, where a last call to the predicate
		// itself also jumps, selects the clauses. Clause N is labelled F/A+N by compile_pred2.
		Term fa = a2.dereference();
		// A2 is F/A, so args()[1] is the arity.
		Term arity = ((StructureTerm) fa).args()[1];
		Term items = PRED_compile_pred_4.s1;
		int n = 0;
		// Two passes: count, then fill an array of that size. A partial list stops at its unbound
		// tail.
		for (Term c = a1.dereference(); c.isList(); c = ((ListTerm) c).cdr().dereference())
			n++;
		Term[] clauses = new Term[n];
		n = 0;
		for (Term c = a1.dereference(); c.isList(); c = ((ListTerm) c).cdr().dereference())
			clauses[n++] = ((ListTerm) c).car().dereference();
		// Arity 0 gives no first argument to index on, so the switch becomes a plain try chain.
		boolean index = ((IntegerTerm) arity.dereference()).intValue() > 0;
		for (int k = n; k > 0; k--) {
			Term h = clauses[k - 1];
			if (h.isStructure() && ((StructureTerm) h).functor().name().equals(":-") && ((StructureTerm) h).args().length == 2)
				h = ((StructureTerm) h).args()[0].dereference();
			// Without indexing, each first argument is a fresh variable that matches every type.
			Term first = index ? ((StructureTerm) h).args()[0] : new VariableTerm(engine);
			Term label = new StructureTerm(PLUS, new Term[] {fa, new IntegerTerm(k)});
			// items is [[F/A+K, FirstArg]|...] in clause order, K from 1; e.g. p(a), p(X) give
			// [[p/1+1, a], [p/1+2, X]].
			items = new ListTerm(new ListTerm(label, new ListTerm(first, PRED_compile_pred_4.s1)), items);
		}
		Term modifier = new VariableTerm(engine);
		Term decls = new VariableTerm(engine);
		Term argCode = new VariableTerm(engine);
		Term argRest = new VariableTerm(engine);
		Term top = new StructureTerm(PLUS, new Term[] {fa, TOP});
		Term sw = new VariableTerm(engine);
		Term code = new ListTerm(new StructureTerm(PRED_compile_pred_4.s2, new Term[] {
			new StructureTerm(PRED_compile_pred_4.s3, new Term[] {fa, modifier}), PRED_compile_pred_4.s1}),
			new ListTerm(decls, new ListTerm(new StructureTerm(PRED_compile_pred_4.s2, new Term[] {fa, PRED_compile_pred_4.s1}), argCode)));
		Term rest = new ListTerm(PRED_compile_pred_4.s21, new ListTerm(new StructureTerm(GOTO, new Term[] {top}),
			new ListTerm(new StructureTerm(PRED_compile_pred_4.s2, new Term[] {top, PRED_compile_pred_4.s1}),
			new ListTerm(PRED_compile_pred_4.s5, sw))));
		Term info = new VariableTerm(engine);
		Term clauseCode = new VariableTerm(engine);
		Term rev = new VariableTerm(engine);

		// Run order: check_modifier, set_arguments, the switch, compile_pred2, then the
		// declarations its clauses made, reversed into Decls, and A4 as the last tail.
		Operation p = new PRED_pl2am_rev_2(rev, decls, cont);
		// Only the third element of the final Info is read; the first two are discarded.
		p = new PRED_$unify_2(info, new ListTerm(new VariableTerm(engine), new ListTerm(new VariableTerm(engine), new ListTerm(rev, PRED_compile_pred_4.s1))), p);
		p = new PRED_compile_pred2_7(a1, fa, PRED_compile_pred_4.si7, PRED_compile_pred_4.s13, info, clauseCode, a4, p);
		if (!index) {
			p = new PRED_generate_tries_3(items, sw, clauseCode, p);
		} else {
			// One generate_sw for each type of first argument, in the order of switch_on_term's
			// labels; equal clause sets share a label through the table they thread.
			Term[] labels = new Term[6];
			// One more slot than labels: generate_sw for tag k reads slot k and writes k + 1.
			// tables[0] starts the label table empty.
			Term[] tables = new Term[7];
			Term[] codes = new Term[7];
			tables[0] = PRED_compile_pred_4.s1;
			codes[0] = new VariableTerm(engine);
			for (int k = 0; k < 6; k++) {
				labels[k] = new VariableTerm(engine);
				tables[k + 1] = new VariableTerm(engine);
				// The last tag's code continues straight into the clauses' code.
				codes[k + 1] = k == 5 ? clauseCode : new VariableTerm(engine);
			}
			// Built from lis back, so at run time var goes first and the tables thread in tag
			// order.
			for (int k = 5; k >= 0; k--)
				p = new PRED_generate_sw_8(items, fa, TAGS[k], labels[k], tables[k], tables[k + 1], codes[k], codes[k + 1], p);
			// Bound before generate_sw runs: the switch instruction heads the switch code, and its
			// labels are filled in later.
			if (!sw.unify(new ListTerm(new StructureTerm(SWITCH, labels), codes[0]), engine.trail))
				return engine.fail();
		}
		p = new PRED_$unify_2(argRest, rest, p);
		p = new PRED_set_arguments_7(PRED_compile_pred_4.si7, arity, PRED_compile_pred_4.s8, PRED_compile_pred_4.s16,
			PRED_compile_pred_4.s10, argCode, argRest, p);
		p = new PRED_$unify_2(a3, code, p);
		return new PRED_check_modifier_2(fa, modifier, p);
	}
}
