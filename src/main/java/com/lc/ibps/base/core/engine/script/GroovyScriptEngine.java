/*
 * Spring component that evaluates Groovy script text with a new shell per call and returns the
 * script's result, exposing caller-supplied variables as bindings.
 */
package com.lc.ibps.base.core.engine.script;

import java.util.Map;

import org.springframework.stereotype.Component;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

/**
 * Groovy脚本引擎
 */
@Component
public class GroovyScriptEngine {

	/**
	 * 执行脚本并返回结果；vars为null时不绑定变量
	 */
	public Object executeObject(String script, Map<String, Object> vars) {
		Binding binding = vars == null ? new Binding() : new Binding(vars);
		return new GroovyShell(binding).evaluate(script);
	}
}
