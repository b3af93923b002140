/*
 * Holds one page of questions: pagination counts, then entries that each carry a title, content, a
 * numeric question type and a nested value, name and description for that type.
 */
package com.sun.basedemo.network.service.person.bean;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

public class QuestionGridBean extends BaseBean {
	
	public PaginationBean pagination;
	public List<ListBean> list;
	
	public static class PaginationBean {
		
		public int total;
		public int pageSize;
		public int current;
	}
	
	public static class ListBean {
		
		public int id;
		public String title;
		public int questionType;
		public QuestionTypeJsonBean questionTypeJson;
		public String content;
		
		public static class QuestionTypeJsonBean {
			
			public int value;
			public String name;
			public String description;
		}
	}
}
